// Stand-in for an ExoPlayer type (the TTML style, under a renamed package) named by the merged class
// app/common/AppUtils (mergeNodes); only the members it touches. The library case that reaches it is
// never called by the app, so its work is not supported.
package node;

public class ResultNode {
    public ResultNode merge(ResultNode other) {
        throw new UnsupportedOperationException("ExoPlayer stand-in");
    }
}
