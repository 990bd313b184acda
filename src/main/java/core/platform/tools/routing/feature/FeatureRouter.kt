package core.platform.tools.routing.feature

/** A feature's router (h.project's): its screens are the pages of the feature's navigator. */
class FeatureRouter : h.project.base.navigation.router.Router()
