package core.platform.tools.messages.view.model.result

/** What the user answered to a message that asks. */
class MessageResult(val accepted: Boolean)
