/*
 * Immutable connection route made of an address, an optional proxy and a socket address. Equality
 * and hashing use all three fields.
 */
package net.melroro;

import intrinsics.Intrinsics;

import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * 连接路由实体（Immutable）
 */
public final class Route {

    public final Address     address;
    public final Proxy       proxy;
    public final InetSocketAddress socketAddress;

    public Route(Address address, Proxy proxy, InetSocketAddress socketAddress) {
        // Address and socket address must be non-null; proxy is stored without a check.
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(socketAddress, "socketAddress");
        this.address = address;
        this.proxy = proxy;
        this.socketAddress = socketAddress;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Route &&
                Intrinsics.areEqual(((Route) other).address, this.address) && Intrinsics.areEqual(((Route) other).proxy, this.proxy) && Intrinsics.areEqual(((Route) other).socketAddress, this.socketAddress);
    }

    @Override
    public int hashCode() {
        // Uses seed 17 and multiplier 31 over the three fields in declaration order, the same
        // fields equals compares.
        int result = 17;
        result = 31 * result + this.address.hashCode();
        result = 31 * result + this.proxy.hashCode();
        result = 31 * result + this.socketAddress.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Only the socket address is printed, so two routes that differ just in address or proxy
        // print the same text.
        return "Route{" + socketAddress + '}';
    }
}
