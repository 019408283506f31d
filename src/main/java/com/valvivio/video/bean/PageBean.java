package com.valvivio.video.bean;

import java.util.List;

/** One page of a list: the items and the next start, -1 when this is the last page. */
public class PageBean<T> {
    private List<T> list;
    private int next;

    public List<T> getList() {
        return list;
    }

    public int getNext() {
        return next;
    }
}
