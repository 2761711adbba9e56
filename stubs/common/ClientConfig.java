// Stand-in for Google Play services' ClientSettings: what a client is built with (nothing is read here).
package common;

public final class ClientConfig {
}
