// A request for a video's captions, as the innertubex captions call is configured with.
package unnamed;

public class CaptionsRequest {
}
