/*
 * Stand-in for the maker's validation framework: a rule's result.
 */
package at.gv.justiz.erv.commons.validation.api;

import java.util.Arrays;

public class Result {

    private final String rule;
    private final boolean ok;
    private final String[] params;

    public Result(final String rule, final boolean ok, final String... params) {
        this.rule = rule;
        this.ok = ok;
        this.params = params;
    }

    public boolean isOk() {
        return ok;
    }

    @Override
    public String toString() {
        return rule + (ok ? ": ok" : ": failed " + Arrays.toString(params));
    }
}
