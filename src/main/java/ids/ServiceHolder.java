/*
 * Holds one Service reference, set once in the constructor.
 */
package ids;

import common.Service;

public final class ServiceHolder {

    public final Service source;

    public ServiceHolder(Service source) {
        this.source = source;
    }
}
