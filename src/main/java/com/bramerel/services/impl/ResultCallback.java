/*
 * Bridges the loader's callback interface to the search result types. Each outcome creates a fresh
 * result from the factory and sets its status. The result is then either filled from the data or
 * given the error text, and is passed to the delivery consumer.
 */
package com.bramerel.services.impl;

import com.bramerel.map.interfaces.listener.SearchDataCallback;
import com.bramerel.map.model.response.ResponseDto;
import com.bramerel.services.model.SearchResult;

import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Turns the loader's three outcomes into one result for the listener: status 200 with the data,
 * the server's code and message, or -1 with the exception's message.
 */
final class ResultCallback<E, R extends SearchResult> implements SearchDataCallback<E> {

    /**
     * Marks failures for which no server envelope was read, such as network or parsing errors.
     */
    private static final int EXCEPTION = -1;

    private final Supplier<R> factory;
    private final BiConsumer<R, E> filler;
    private final Consumer<R> delivery;

    ResultCallback(Supplier<R> factory, BiConsumer<R, E> filler, Consumer<R> delivery) {
        this.factory = factory;
        this.filler = filler;
        this.delivery = delivery;
    }

    @Override
    public void onSearchDataSuccess(E data) {
        R result = factory.get();
        // Uses the same constant the loader tests the envelope code against, so a success seen by
        // the listener matches the server's code.
        result.status = SearchDataLoader.SUCCESS;
        filler.accept(result, data);
        delivery.accept(result);
    }

    @Override
    public void onSearchDataFailed(ResponseDto responseDto) {
        deliverError(responseDto.getCode(), responseDto.getMessage());
    }

    @Override
    public void onSearchDataCatchException(Exception exception) {
        // getMessage can be null, and then the result's error is null as well.
        deliverError(EXCEPTION, exception.getMessage());
    }

    private void deliverError(int status, String error) {
        // A fresh result is built for errors too, so anything the factory pre-fills, such as
        // RoutePlanningImpl's endpoints, appears on failed results as well.
        R result = factory.get();
        result.status = status;
        result.error = error;
        delivery.accept(result);
    }
}
