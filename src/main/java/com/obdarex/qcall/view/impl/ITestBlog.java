/*
 * Callbacks a view receives for a blog list, a channel key, or a load failure.
 */
package com.obdarex.qcall.view.impl;

import com.obdarex.qcall.bean.ChannelKeyBean;
import com.obdarex.qcall.bean.TestBlogs;

public interface ITestBlog {
    void loadDataErr();
    void getBlogListData(TestBlogs.DataBean blogs);
    void getChannelKey(ChannelKeyBean keyBean);
}
