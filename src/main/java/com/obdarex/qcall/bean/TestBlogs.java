/*
 * Maps the data part of the test blog list. DataBean holds one page's entries, and each DatasBean
 * exposes only a title and an author.
 */
package com.obdarex.qcall.bean;

import java.util.List;

/**
 * 测试用博客列表（article/list/{page}/json）的数据部分。
 */
public class TestBlogs {

    /**
     * TestBlogs declares no fields of its own. The list sits in this nested DataBean.
     */
    public static class DataBean {
        private List<DatasBean> datas;

        public List<DatasBean> getDatas() {
            return datas;
        }

        public static class DatasBean {
            private String title;
            private String author;

            public String getTitle() {
                return title;
            }

            public String getAuthor() {
                return author;
            }
        }
    }
}
