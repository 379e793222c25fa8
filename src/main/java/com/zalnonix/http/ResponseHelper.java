package com.zalnonix.http;

/**
 * Another name for {@link HttpManager}.
 */
public class ResponseHelper extends HttpManager {
}
