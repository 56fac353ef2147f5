/*
 * Sends one request over the chain's exchange and builds the response from what comes back. The
 * request is handed to exchange.f first. A body is then streamed through a buffered sink, unless
 * an Expect: 100-continue header led exchange.c(true) to return a response early. After
 * finishRequest, a response head is read, one interim 1xx code other than 101 is skipped, and a
 * body is attached. A send failure may be held back so the response can still be read, and checked
 * exceptions leave through sneakyThrow.
 */
package net.landevex;

import com.google.android.gms.internal.measurement.m3_2;

import net.melroro.b0_2;
import net.melroro.q_2;
import net.melroro.t_2;
import net.melroro.y_2;
import net.melroro.z_2;

import gh.c1_2;

import net.landevex.f_2;

import java.io.IOException;
import java.net.ProtocolException;

import pl.a0_2;

import tb.m_2;

import tk.j_2;

public final class CallServerInterceptor implements t_2 {
    /**
     * When true, a 101 response gets the fixed body el.b_2.c instead of one opened through
     * exchange.b.
     */
    public final boolean forWebSocket;

    public CallServerInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    public final z_2 a(f_2 paramChain) {
        try {
            w8.e_2 exchange = paramChain.d;
            ef.a_2.h(exchange);
            fb.f_2 request = paramChain.e;
            c1_2 requestBody = (c1_2) request.e;
            y_2 errResponse = null;
            // Taken before anything is written, so the builder's k field records when sending
            // began and l records when the head was read.
            long l = System.currentTimeMillis();
            // Stays true until exchange.d() has run once, so the later reads do not call it a
            // second time.
            boolean response = true;
            IOException sendException = null;

            // send the request headers and, when allowed, the body
            try {
                exchange.f(request);
                // The body path runs only when zf.b_2.O accepts the method string in request.c and
                // a body exists; otherwise h is called on the call and the code goes straight to
                // finishRequest.
                if (!zf.b_2.O((String) request.c) || requestBody == null) {
                    ((hl.h_2) exchange.a).h(exchange, true, false, null);
                } else {
                    // With Expect: 100-continue the headers are flushed and exchange.c(true) is
                    // called before any body is written; a non-null result means the body is never
                    // sent.
                    if (j_2.B("100-continue", ((q_2) request.d).f("Expect"))) {
                        try {
                            ((Exchange) exchange.f).flushRequest();
                        } catch (IOException err2) {
                            m_2 eventlistener = (m_2) exchange.b;
                            hl.h_2 call = (hl.h_2) exchange.a;
                            eventlistener.getClass();
                            ef.a_2.k(call, "call");
                            exchange.e(err2);
                            throw err2;
                        }
                        errResponse = exchange.c(true);
                        exchange.d();
                        response = false;
                    }
                    if (errResponse != null) {
                        ((hl.h_2) exchange.a).h(exchange, true, false, null);
                        // After an early response, k() is called on the connection only when the g
                        // field of exchange.g is null.
                        if (((hl.j_2) exchange.g).g == null) {
                            ((Exchange) exchange.f).getConnection().k();
                        }
                    } else {
                        exchange.c = false;
                        ef.a_2.h((c1_2) request.e);
                        long l1 = requestBody.contentLength();
                        m_2 eventlistener = (m_2) exchange.b;
                        hl.h_2 call = (hl.h_2) exchange.a;
                        eventlistener.getClass();
                        ef.a_2.k(call, "call");
                        a0_2 requestBodyOut = ((Exchange) exchange.f).createRequestBody(request, l1);
                        // The raw sink is wrapped in hl.b_2 with the declared length l1 and then
                        // buffered; close() flushes the buffered bytes before finishRequest runs.
                        okio.BufferedSink bufferedRequestBody = m3_2.e(new hl.b_2(exchange, requestBodyOut, l1));
                        requestBody.writeTo(bufferedRequestBody);
                        bufferedRequestBody.close();
                    }
                }
                try {
                    ((Exchange) exchange.f).finishRequest();
                } catch (IOException err2) {
                    m_2 eventlistener = (m_2) exchange.b;
                    hl.h_2 call = (hl.h_2) exchange.a;
                    eventlistener.getClass();
                    ef.a_2.k(call, "call");
                    exchange.e(err2);
                    throw err2;
                }
            } catch (IOException err) {
                // kl.a_2 errors, and any failure when exchange.d is false, propagate at once;
                // otherwise the failure is kept so the server's response can still be read.
                if (err instanceof kl.a_2) {
                    throw err;
                }
                if (!exchange.d) {
                    throw err;
                }
                sendException = err;
            }

            // read the response
            try {
                // errResponse is non-null here only when the 100-continue path already produced
                // one.
                if (errResponse == null) {
                    errResponse = exchange.c(false);
                    ef.a_2.h(errResponse);
                    if (response) {
                        exchange.d();
                        response = false;
                    }
                }
                errResponse.a = request;
                errResponse.e = ((hl.j_2) exchange.g).e;
                errResponse.k = l;
                errResponse.l = System.currentTimeMillis();
                z_2 response1 = errResponse.a();
                int code = response1.U;
                // Codes 100 and 102–199 are interim, so exactly one more head is read to replace
                // it, and 101 is left alone. For example, 103 followed by 200 returns the 200, but
                // a second interim code would be returned as is.
                if (code == 100 || (102 <= code && code < 200)) {
                    errResponse = exchange.c(false);
                    ef.a_2.h(errResponse);
                    if (response) {
                        exchange.d();
                    }
                    errResponse.a = request;
                    errResponse.e = ((hl.j_2) exchange.g).e;
                    errResponse.k = l;
                    errResponse.l = System.currentTimeMillis();
                    response1 = errResponse.a();
                    code = response1.U;
                }
                m_2 eventlistener = (m_2) exchange.b;
                hl.h_2 call = (hl.h_2) exchange.a;
                eventlistener.getClass();
                ef.a_2.k(call, "call");
                dl.a0_2 responseBody;
                if (forWebSocket && code == 101) {
                    errResponse = new y_2(response1);
                    responseBody = el.b_2.c;
                } else {
                    errResponse = new y_2(response1);
                    responseBody = exchange.b(response1);
                }
                errResponse.g = responseBody;
                response1 = errResponse.a();
                // Connection: close on either the request or the response calls k() on the
                // connection.
                if (j_2.B("close", ((q_2) response1.g.d).f("Connection")) || j_2.B("close",
                        z_2.a(response1, "Connection"))) {
                    ((Exchange) exchange.f).getConnection().k();
                }
                // A 204 or 205 must not carry a body, so a positive length g throws: for example,
                // 204 with g=12 gives "HTTP 204 had non-zero Content-Length: 12". A missing body
                // counts as -1 and passes.
                if (code == 204 || code == 205) {
                    b0_2 body = response1.X;
                    if ((body != null ? ((dl.a0_2) body).g : -1L) > 0L) {
                        throw new ProtocolException(
                                "HTTP " + code + " had non-zero Content-Length: " +
                                        (body != null ? Long.valueOf(((dl.a0_2) body).g) : null));
                    }
                }
                return response1;
            } catch (IOException err2) {
                // The earlier send failure takes precedence; the read failure is joined to it
                // through c1_2.g.
                if (sendException != null) {
                    c1_2.g(sendException, err2);
                    throw sendException;
                }
                throw err2;
            }
        } catch (Throwable thrown) {
            // Checked IOExceptions escape through sneakyThrow because a does not declare them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
