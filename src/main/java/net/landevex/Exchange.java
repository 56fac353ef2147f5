/*
 * Transport operations for one request and response; CallServerInterceptor uses flushRequest,
 * createRequestBody, finishRequest and getConnection on it.
 */
package net.landevex;

import net.melroro.y_2;
import net.melroro.z_2;

import hl.j_2;

import pl.a0_2;
import pl.c0_2;

public interface Exchange {
    void finishRequest();

    void flushRequest();

    a0_2 createRequestBody(fb.f_2 request, long contentLength);

    void cancel();

    long contentLength(z_2 response);

    void writeRequestHeaders(fb.f_2 request);

    y_2 readResponseHeaders(boolean expectContinue);

    c0_2 openResponseBody(z_2 response);

    j_2 getConnection();
}
