/*
 * Callback that deletes one saved record or saves a list of paths.
 */
package com.elnorio.mdzhengjianzhao.bean.entity;

import java.util.List;

public interface SaveListener {
    void delete(SaveListBean bean);

    void save(List<String> pathList);
}
