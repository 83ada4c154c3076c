/*
 * What a decoder failure leads to: ignored or reported as terminal.
 */
package unnamed;

public enum DecoderFailureAction {
    IGNORE,
    REPORT_TERMINAL
}
