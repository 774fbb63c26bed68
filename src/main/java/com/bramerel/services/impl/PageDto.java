package com.bramerel.services.impl;

import java.util.List;

/**
 * A page of a paged answer: how many match in all, and this page's items.
 */
final class PageDto<T> {

    int total;
    List<T> list;
}
