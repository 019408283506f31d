package com.valvivio.video.bean;

import java.util.ArrayList;

/** A rank list, as the server sends it: an array of users, highest first. */
public class NewRankListUserEntityArray extends ArrayList<NewRankListUserEntityArray.UserEntity> {

    public static class UserEntity {
        public String nickname;
        public long value;
    }
}
