// One connect plan of OkHttp's fast-fallback connect: produce makes the TCP/TLS connection and reports how it went.
package unnamed;

public interface Source {
    ProducerResult produce();
}
