// Stand-in for the fluct ad SDK's send outcome (the events of one request and its response; null when nothing was
// answered), which no registry serves.
package util;

import java.net.URL;
import java.util.List;

public final class SendOutcome<T> {
    public final Response response;
    public final List<T> events;

    public SendOutcome(Response response, List<T> events) {
        this.response = response;
        this.events = events;
    }

    public static final class Response {
        public final int code;
        private final Request request;

        public Response(int code, Request request) {
            this.code = code;
            this.request = request;
        }

        public Request getRequest() {
            return request;
        }
    }

    public static final class Request {
        private final URL url;

        public Request(URL url) {
            this.url = url;
        }

        public URL getUrl() {
            return url;
        }
    }
}
