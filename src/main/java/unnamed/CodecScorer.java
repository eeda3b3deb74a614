/*
 * Scores a decoder for a format; a higher score is preferred.
 */
package unnamed;

public interface CodecScorer {
    int getPriority(Object codec);
}
