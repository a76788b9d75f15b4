/*
 * Read-only holder for the home reply when only the auth state is needed. The value sits at
 * result.driver.is_auth. Unset object fields stay null, and an unset is_auth reads as 0, which
 * matches none of the 1/2/3 states.
 */
package com.cj.bean;

/**
 * 首页信息（未认证页面只读认证状态）：result.driver.is_auth 1通过 2审核中 3失败
 */
public class MainResultNoneBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private DriverBean driver;

        public DriverBean getDriver() {
            return driver;
        }

        public static class DriverBean {
            private int is_auth;

            public int getIs_auth() {
                return is_auth;
            }
        }
    }
}
