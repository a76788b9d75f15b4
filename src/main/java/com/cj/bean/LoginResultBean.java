/*
 * Gson target for the login reply. After login, AppContext.baseLogingResult holds this object, and
 * the screens read getResult().getToken() for their token field. result must therefore be non-null
 * once the driver is logged in.
 */
package com.cj.bean;

/**
 * 登录返回：{"code":200,"result":{"token":"...","user":{"id":1,...}}}
 */
public class LoginResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String token;
        private UserBean user;

        public String getToken() {
            return token;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {
            private int id;

            public int getId() {
                return id;
            }
        }
    }
}
