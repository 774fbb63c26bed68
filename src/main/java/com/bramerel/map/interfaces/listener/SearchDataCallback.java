/*
 * Generic search callback with three outcomes: typed data on success, a ResponseDto on failure, or
 * a caught Exception.
 */
package com.bramerel.map.interfaces.listener;

import com.bramerel.map.model.response.ResponseDto;

public interface SearchDataCallback<E> {

    void onSearchDataSuccess(E data);

    void onSearchDataFailed(ResponseDto responseDto);

    void onSearchDataCatchException(Exception exception);

}
