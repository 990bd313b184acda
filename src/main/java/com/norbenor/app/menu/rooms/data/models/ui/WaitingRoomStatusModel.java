/*
 * Mutable state for one user's waiting room: the room, game and queue ids, the user list, the room
 * config and a chat list that mixes incoming messages, join and leave status entries and the
 * config itself. Each group of fields pairs with a changed flag that the mutators set and the
 * matching provide method clears while returning its data, so a reader can poll the flags and
 * fetch only what moved. userLeft and setUserWasDeleted reset game and room fields, and the isRoom
 * checks combine roomId with the deleted, closed and ready flags. The copy constructor gives a
 * snapshot whose two lists are separate from the source.
 */
package com.norbenor.app.menu.rooms.data.models.ui;

import android.content.Context;

import com.norbenor.app.game.data.models.StartGameModel;
import com.norbenor.base.data.entities.models.UserInfoModel;

import app.rooms.R;
import app.shared.chat.model.ChatMessage;
import h.l.b.d.e.m.v_2;
import h.l.b.e.h0.l_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class WaitingRoomStatusModel {

    public final UserInfoModel currentUser;
    public RoomConfigModel configModel;

    public String roomId;
    public String gameId;
    public String reconnectGameId;
    public Long queueId;

    public List<UserInfoModel> users;
    public String playerHostId;
    public StartGameModel gameModel;

    /**
     * Holds chat messages, join and leave status entries and the current RoomConfigModel, in
     * arrival order.
     */
    public List<ChatMessage> massagesList;

    public boolean showConfigDialog;

    /**
     * Dirty flags: setters and event methods raise them, and provideMassagesList, provideConfig,
     * provideUsers and provideNotificationText each clear their own flag.
     */
    public boolean messagesChanged;
    public boolean configChanged;
    public boolean usersChanged;
    public boolean notificationChanged;
    public boolean userWasDeleted;
    public boolean roomDeleted;
    public boolean roomClosed;
    public boolean waitingForPlayers;

    public boolean allPlayersReady;
    public boolean userPing;

    public boolean gameWasStarted;

    public WaitingRoomStatusModel(UserInfoModel currentUser) {
        this.currentUser = currentUser;

        configChanged = false;
        usersChanged = false;
        // Starts true so the first provideMassagesList call reports the list, even while it is
        // empty.
        messagesChanged = true;

        massagesList = new ArrayList<>();
    }

    /**
     * Copies the users and messages lists into new ArrayLists so later adds or removes on either
     * model leave the other unchanged, but the list elements and every other object field are
     * shared. A null users list stays null.
     */
    public WaitingRoomStatusModel(WaitingRoomStatusModel model) {
        this.currentUser = model.currentUser;
        this.configModel = model.configModel;
        this.roomId = model.roomId;
        this.gameId = model.gameId;
        this.reconnectGameId = model.reconnectGameId;
        this.queueId = model.queueId;
        if (model.users != null) {
            this.users = new ArrayList<>(model.users);
        }
        this.playerHostId = model.playerHostId;
        this.gameModel = model.gameModel;
        this.massagesList = new ArrayList<>(model.massagesList);
        this.showConfigDialog = model.showConfigDialog;
        this.messagesChanged = model.messagesChanged;
        this.configChanged = model.configChanged;
        this.usersChanged = model.usersChanged;
        this.notificationChanged = model.notificationChanged;
        this.userWasDeleted = model.userWasDeleted;
        this.roomDeleted = model.roomDeleted;
        this.roomClosed = model.roomClosed;
        this.waitingForPlayers = model.waitingForPlayers;
        this.allPlayersReady = model.allPlayersReady;
        this.userPing = model.userPing;
        this.gameWasStarted = model.gameWasStarted;
    }

    /**
     * Fills in each message's user info before adding the whole batch, so a message whose player
     * is not in users yet gets null user info.
     */
    public void addMessages(List<RoomMessageModel> messages) {
        // TODO Потенциально возможен баг: если новое сообщение пришло от игрока, которой еще не был добавлен
        for (RoomMessageModel message : messages) {
            attachUserInfo(message);
        }
        getOrCreateMessagesList().addAll(messages);
        setMessagesChanged(true);
    }

    /**
     * Looks the sender up by player id in the current users and marks the message as the current
     * user's when the ids match.
     */
    public void attachUserInfo(RoomMessageModel message) {
        UserInfoModel user = getUser(message.getPlayerId());
        message.setUserInfoModel(user);
        message.setIsCurrentUser((message.getPlayerId().equals(currentUser.getId())));
    }

    private void addUserStatus(UserInfoModel userInfo, boolean isConnected) {
        // Stamps the status entry with the current time; isConnected true marks a join and false a
        // leave.
        ChatMessage userStatus = new RoomUserStatusModel(userInfo, Calendar.getInstance().getTime(), isConnected);
        getOrCreateMessagesList().add(userStatus);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WaitingRoomStatusModel)) return false;

        WaitingRoomStatusModel that = (WaitingRoomStatusModel) o;

        // @formatter:off
        return showConfigDialog == that.showConfigDialog &&
                messagesChanged == that.messagesChanged &&
                configChanged == that.configChanged &&
                usersChanged == that.usersChanged &&
                notificationChanged == that.notificationChanged &&
                userWasDeleted == that.userWasDeleted &&
                roomDeleted == that.roomDeleted &&
                roomClosed == that.roomClosed &&
                waitingForPlayers == that.waitingForPlayers &&
                allPlayersReady == that.allPlayersReady &&
                userPing == that.userPing &&
                gameWasStarted == that.gameWasStarted &&
                currentUser.equals(that.currentUser) &&
                (configModel != null ? configModel.equals(that.configModel) : that.configModel == null) &&
                (roomId != null ? roomId.equals(that.roomId) : that.roomId == null) &&
                (gameId != null ? gameId.equals(that.gameId) : that.gameId == null) &&
                (reconnectGameId != null ? reconnectGameId.equals(that.reconnectGameId) : that.reconnectGameId == null) &&
                (queueId != null ? queueId.equals(that.queueId) : that.queueId == null) &&
                (users != null ? users.equals(that.users) : that.users == null) &&
                (playerHostId != null ? playerHostId.equals(that.playerHostId) : that.playerHostId == null) &&
                (gameModel != null ? gameModel.equals(that.gameModel) : that.gameModel == null) &&
                massagesList.equals(that.massagesList);
        // @formatter:on
    }

    public RoomConfigModel getConfig() {
        return configModel;
    }

    public UserInfoModel getCurrentUser() {
        return currentUser;
    }

    public String getGameId() {
        return gameId;
    }

    public StartGameModel getGameModel() {
        return gameModel;
    }

    public List<ChatMessage> getMassagesList() {
        return massagesList == null ? Collections.emptyList() : massagesList;
    }

    public Long getQueueId() {
        return queueId;
    }

    public String getReconnectGameId() {
        return reconnectGameId;
    }

    public String getRoomId() {
        return roomId;
    }

    public List<UserInfoModel> getUsers() {
        return users == null ? Collections.emptyList() : users;
    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals with the multiplier 31, using 0 for null references
        // and 1 or 0 for booleans, so equal models always hash alike.
        int result = currentUser.hashCode();
        result = 31*result + (configModel != null ? configModel.hashCode() : 0);
        result = 31*result + (roomId != null ? roomId.hashCode() : 0);
        result = 31*result + (gameId != null ? gameId.hashCode() : 0);
        result = 31*result + (reconnectGameId != null ? reconnectGameId.hashCode() : 0);
        result = 31*result + (queueId != null ? queueId.hashCode() : 0);
        result = 31*result + (users != null ? users.hashCode() : 0);
        result = 31*result + (playerHostId != null ? playerHostId.hashCode() : 0);
        result = 31*result + (gameModel != null ? gameModel.hashCode() : 0);
        result = 31*result + massagesList.hashCode();
        result = 31*result + (showConfigDialog ? 1 : 0);
        result = 31*result + (messagesChanged ? 1 : 0);
        result = 31*result + (configChanged ? 1 : 0);
        result = 31*result + (usersChanged ? 1 : 0);
        result = 31*result + (notificationChanged ? 1 : 0);
        result = 31*result + (userWasDeleted ? 1 : 0);
        result = 31*result + (roomDeleted ? 1 : 0);
        result = 31*result + (roomClosed ? 1 : 0);
        result = 31*result + (waitingForPlayers ? 1 : 0);
        result = 31*result + (allPlayersReady ? 1 : 0);
        result = 31*result + (userPing ? 1 : 0);
        result = 31*result + (gameWasStarted ? 1 : 0);
        return result;
    }

    public boolean isAllPlayersReady() {
        return allPlayersReady;
    }

    public boolean isConfigChanged() {
        return configChanged;
    }

    public boolean isGameHost() {
        // False while no host id is set; otherwise true only when the host id matches the current
        // user's id.
        return playerHostId != null && playerHostId.equals(currentUser.getId());
    }

    public boolean isGameWasStarted() {
        return gameWasStarted;
    }

    public boolean isMessagesChanged() {
        return messagesChanged;
    }

    public boolean isNotificationChanged() {
        return notificationChanged;
    }

    public boolean isRoomClosed() {
        return roomClosed;
    }

    public boolean isRoomConnected() {
        // Requires a room id and no leave, close or delete; setUserWasDeleted also nulls roomId,
        // so after it isRoomCreated alone already gives false.
        return !isUserWasDeleted()
                && !isRoomClosed()
                && !isRoomDeleted()
                && isRoomCreated();
    }

    public boolean isRoomCreated() {
        return roomId != null;
    }

    public boolean isRoomDeleted() {
        return roomDeleted;
    }

    public boolean isRoomDisposible() {
        // Unlike isRoomConnected this ignores roomClosed but is false once all players are ready.
        return isRoomCreated()
                && !isAllPlayersReady()
                && !isRoomDeleted()
                && !isUserWasDeleted();
    }

    public boolean isShowConfigDialog() {
        return showConfigDialog;
    }

    public boolean isUserPing() {
        return userPing;
    }

    public boolean isUserWasDeleted() {
        return userWasDeleted;
    }

    public boolean isUsersChanged() {
        return usersChanged;
    }

    public boolean isWaitingForPlayers() {
        return waitingForPlayers;
    }

    public void onConfigChanged(RoomConfigModel config) {
        // The config also goes into the chat list. remove drops the first element equal to it and
        // add appends it, so the config entry moves to the end instead of being listed twice.
        this.configModel = config;

        List<ChatMessage> list = getOrCreateMessagesList();
        list.remove(config);
        list.add(config);

        setMessagesChanged(true);
        setNotificationChanged(true);
        setConfigChanged(true);
    }

    public RoomConfigModel provideConfig() {
        // Clears the flag before returning, and returns the stored reference rather than a copy.
        setConfigChanged(false);
        return getConfig();
    }

    public List<ChatMessage> provideMassagesList() {
        setMessagesChanged(false);
        // Returns a copy, so the caller can keep it while later events change this model's list.
        return new ArrayList<>(getMassagesList());
    }

    public String provideNotificationText(Context context) {
        setNotificationChanged(false);

        // With no config the player count is 0. For example, 4 players and 3 users give the
        // waiting text with "3" and "4"; 4 and 4 give the starting text.
        int playersSize = configModel == null ? 0 : l_2.p0(configModel.getPlayers());
        int usersSize = getUsers().size();

        return playersSize == usersSize
                ? context.getString(R.string.rooms_chat_status_starting)
                : context.getString(R.string.rooms_players_status_waiting, String.valueOf(usersSize), String.valueOf(playersSize));
    }

    public List<UserInfoModel> provideUsers() {
        setUsersChanged(false);
        return new ArrayList<>(getUsers());
    }

    public void setAllPlayersReady(boolean allPlayersReady) {
        this.allPlayersReady = allPlayersReady;
    }

    public void setConfig(RoomConfigModel configModel) {
        this.configModel = configModel;
        setConfigChanged(true);
    }

    public void setConfigChanged(boolean configChanged) {
        this.configChanged = configChanged;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameModel(StartGameModel gameModel) {
        this.gameModel = gameModel;
    }

    public void setGameWasStarted(boolean gameWasStarted) {
        this.gameWasStarted = gameWasStarted;
    }

    public void setMessagesChanged(boolean messagesChanged) {
        this.messagesChanged = messagesChanged;
    }

    public void setModelChanged(boolean flag) {
        // The config flag changes only when a config exists, and notificationChanged is never
        // touched here.
        if (configModel != null) setConfigChanged(flag);
        setUsersChanged(flag);
        setMessagesChanged(flag);
    }

    public void setNotificationChanged(boolean notificationChanged) {
        this.notificationChanged = notificationChanged;
    }

    public void setPlayerHostId(String playerHostId) {
        this.playerHostId = playerHostId;
    }

    public void setQueueId(Long queueId) {
        this.queueId = queueId;
    }

    public void setReconnectGameId(String reconnectGameId) {
        this.reconnectGameId = reconnectGameId;
    }

    public void setRoomClosed(boolean roomClosed) {
        this.roomClosed = roomClosed;
    }

    public void setRoomDeleted() {
        roomDeleted = true;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;

        setNotificationChanged(true);
    }

    public void setShowConfigDialog(boolean showConfigDialog) {
        this.showConfigDialog = showConfigDialog;
    }

    public void setUserPing(boolean userPing) {
        this.userPing = userPing;
    }

    public void setUserWasDeleted(boolean userWasDeleted) {
        this.userWasDeleted = userWasDeleted;
        // roomId is cleared whatever the flag's value, which makes isRoomCreated and
        // isRoomConnected return false.
        this.roomId = null;
    }

    public void setUsers(List<UserInfoModel> newUsers) {
        // Merges instead of replacing: contains and remove use equals, and a matching user is
        // moved to the end. For example, users [A, B] merged with [A, C] become [B, A, C].
        List<UserInfoModel> users = getUsersList();

        for (UserInfoModel user : newUsers) {
            if (users.contains(user)) {
                users.remove(user);
                users.add(user);
            } else {
                users.add(user);
            }
        }

        setUsersChanged(true);
    }

    public void setUsersChanged(boolean usersChanged) {
        this.usersChanged = usersChanged;
    }

    public void setWaitingForPlayers(boolean waitingForPlayers) {
        this.waitingForPlayers = waitingForPlayers;
    }

    public boolean shouldSendPlayerIsReady() {
        return gameId != null;
    }

    public boolean shouldStartGame() {
        return gameModel != null;
    }

    @Override
    public String toString() {
        return "WaitingRoomStatusModel{" +
                "currentUser=" + currentUser +
                ", configModel=" + configModel +
                ", roomId='" + roomId + '\'' +
                ", gameId='" + gameId + '\'' +
                ", reconnectGameId='" + reconnectGameId + '\'' +
                ", queueId=" + queueId +
                ", users=" + users +
                ", playerHostId='" + playerHostId + '\'' +
                ", gameModel=" + gameModel +
                ", massagesList=" + massagesList +
                ", showConfigDialog=" + showConfigDialog +
                ", messagesChanged=" + messagesChanged +
                ", configChanged=" + configChanged +
                ", usersChanged=" + usersChanged +
                ", notificationChanged=" + notificationChanged +
                ", userWasDeleted=" + userWasDeleted +
                ", roomDeleted=" + roomDeleted +
                ", roomClosed=" + roomClosed +
                ", waitingForPlayers=" + waitingForPlayers +
                ", allPlayersReady=" + allPlayersReady +
                ", userPing=" + userPing +
                ", gameWasStarted=" + gameWasStarted +
                '}';
    }

    public void userJoined(UserInfoModel userModel) {
        // Appends without a duplicate check, unlike setUsers.
        getUsersList().add(userModel);

        addUserStatus(userModel, true);

        setUsersChanged(true);
        setNotificationChanged(true);
        setMessagesChanged(true);
    }

    public void userLeft(String userId) {
        // The leaving user must be in the list; if not, nothing changes and a RuntimeException
        // holding this model's toString is passed to v_2.r.
        UserInfoModel user = getUser(userId);
        if (user != null) {

            // The leave status entry is built from the user object found above.
            addUserStatus(user, false);
            deleteUser(userId);

            // Any pending game is dropped: gameId, the ready, waiting and started flags and the
            // game model are reset.
            gameId = null;
            setAllPlayersReady(false);
            setWaitingForPlayers(false);
            setGameWasStarted(false);
            setGameModel(null);

            if (currentUser.getId().equals(userId)) {
                // When the leaver is the current user, roomId is also cleared through
                // setUserWasDeleted.
                setUserWasDeleted(true);
            }

            setUsersChanged(true);
            setNotificationChanged(true);
            setMessagesChanged(true);
        } else {
            v_2.r(new RuntimeException("User can't be null " + this));
        }
    }

    public void usersJoined(List<UserInfoModel> usersModel) {
        // setUsers merges first, and then a connected status entry is added for every user in the
        // input, even users already in the list.
        setUsers(usersModel);

        for (UserInfoModel userModel : usersModel) {
            addUserStatus(userModel, true);
        }

        setUsersChanged(true);
        setNotificationChanged(true);
        setMessagesChanged(true);
    }

    private void deleteUser(String userId) {
        List<UserInfoModel> users = getUsersList();
        // Removes only the first user with a matching id; the break stops the loop right after
        // remove, before the iterator could advance over a changed list.
        for (UserInfoModel u : users) {
            if (u.getId().equals(userId)) {
                users.remove(u);
                break;
            }
        }
    }

    private List<ChatMessage> getOrCreateMessagesList() {
        // Creates the list on demand so the mutators never add to null.
        if (massagesList == null) {
            massagesList = new ArrayList<>();
        }

        return massagesList;
    }

    /**
     * Linear search by id that returns the first match, or null when no user has that id.
     */
    private UserInfoModel getUser(String udierd) {
        for (UserInfoModel user : getUsersList()) {
            if (user.getId().equals(udierd)) {
                return user;
            }
        }
        return null;
    }

    private List<UserInfoModel> getUsersList() {
        // Creates and stores the users list when it is null so callers can add to it directly;
        // getUsers, by contrast, returns an empty list without storing it.
        if (users == null) {
            users = new ArrayList<>();
        }

        return users;
    }

}
