/*
 * Holds an avatar set's users on top of the shared set fields and tells a list diff whether two
 * items show the same content. diffEquals and diffHashCode cover the same six fields, so items
 * that compare equal always hash alike. The copy constructor gives a new instance that shares the
 * old one's user list rather than a copy of it.
 */
package com.norbenor.app.settings.data.models;

import com.norbenor.base.data.entities.models.UserInfoModel;

import h.project.app.features.settings.data.models.base.SetModel;
import h.project.tools.adapter.diff.DiffItem;

import java.util.List;

public class AvatarSetModel extends SetModel implements DiffItem {
    public List<UserInfoModel> userInfoList;

    public AvatarSetModel(int id, String name, boolean selected) {
        super(id, name, selected);
    }

    public AvatarSetModel(AvatarSetModel oldModel) {
        super(oldModel);
        userInfoList = oldModel.getUsers();
    }

    @Override
    public boolean diffEquals(Object obj) {
        if (this == obj) return true;
        if (obj == null || AvatarSetModel.class != obj.getClass()) return false;

        AvatarSetModel that = (AvatarSetModel) obj;

        if (id != that.id) return false;
        if (loading != that.loading) return false;
        if (setName != null ? !setName.equals(that.setName) : that.setName != null) return false;
        if (error != null ? !error.equals(that.error) : that.error != null) return false;
        if (status != null ? !status.equals(that.status) : that.status != null) return false;
        // List equality compares users pairwise in order, so the same users in a different order
        // count as a change.
        return userInfoList != null ? userInfoList.equals(that.userInfoList) : that.userInfoList == null;
    }

    @Override
    public int diffHashCode() {
        // Example: id 3 with every other field null or false gives 3, then 93, 2883, 89373,
        // 2770563 and finally 85887453.
        int result = id;
        result = 31 * result + (setName != null ? setName.hashCode() : 0);
        result = 31 * result + (loading ? 1 : 0);
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (userInfoList != null ? userInfoList.hashCode() : 0);
        return result;
    }

    public List<UserInfoModel> getUsers() {
        return userInfoList;
    }

    @Override
    public int getId() {
        return id;
    }

    public void setUsers(List<UserInfoModel> users) {
        this.userInfoList = users;
    }

}
