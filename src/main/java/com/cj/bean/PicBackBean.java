/*
 * Upload reply holder. The stored image path is read through getResult().getPic_path(), and result
 * stays null if it is never set.
 */
package com.cj.bean;

/**
 * 上传图片返回：{"code":200,"result":{"pic_path":"..."}}
 */
public class PicBackBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String pic_path;

        public String getPic_path() {
            return pic_path;
        }
    }
}
