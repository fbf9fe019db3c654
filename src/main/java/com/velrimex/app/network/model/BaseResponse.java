/*
 * A generic envelope whose data field holds a payload of the type given as T.
 */
package com.velrimex.app.network.model;

/**
 * The API's reply envelope: a status code (0 is success), a message and the data.
 */
public class BaseResponse<T> {

    public int code;

    public String message;

    public T data;
}
