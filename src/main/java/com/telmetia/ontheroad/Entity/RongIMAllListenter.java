/*
 * Supplies RongIM with names and avatars for chat users by looking them up in a list of Friend
 * objects. setAllListenter installs the list and registers this object with RongIM as the
 * user-info provider, after which lookups by user id arrive at getUserInfo.
 */
package com.telmetia.ontheroad.Entity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class RongIMAllListenter implements RongIM.UserInfoProvider {

    private List<Friend> list = new ArrayList<>();

    /**
     *
     * @param list 监听所有好友资料
     */
    public void setAllListenter(List<Friend> list){
        this.list = list;
        RongIM.setUserInfoProvider(this, true);//设置用户信息提供者。
    }

    /**
     * 通过此方法，可以向 IMKit 提供用户的信息
     * @return 对应的用户信息，找不到时为 null
     */
    @Override
    public UserInfo getUserInfo(String userId) {
        // Linear scan in list order; if two friends share an id the first one wins.
        for (Friend friend : list) {
            if (friend.getId().equals(userId)){
                return new UserInfo(friend.getId(),friend.getName(), friend.getUri());//根据 userId 去你的用户系统里查询对应的用户信息返回给融云 SDK。
            }
        }
        return null;
    }
}
