/*
 * Gson target for the evaluation reply. result holds the total count, the score as text and the
 * tags. Each tag is a two-item list with the name first and the count second, for example [name,
 * "3"].
 */
package com.cj.bean;

import java.util.List;

/**
 * 我的评价：评价总数、评分、标签
 */
public class EvaluateBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int total;//评价总数
        private String star;//评分
        private List<List<String>> tags;//标签：[名称, 数量]

        public int getTotal() {
            return total;
        }

        public String getStar() {
            return star;
        }

        public List<List<String>> getTags() {
            return tags;
        }
    }
}
