package com.zalvodor.zalvodor.data.model.user;

/** The backend's /115/ reply: the signed-in user. */
public class UserResponse {
    public UserData data;

    public static class UserData {
        public String user_name;
        public String email;
        public String user_face;
    }
}
