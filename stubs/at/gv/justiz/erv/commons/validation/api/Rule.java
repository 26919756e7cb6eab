/*
 * Stand-in for the maker's validation framework: the base class of a rule.
 */
package at.gv.justiz.erv.commons.validation.api;

import java.util.Map;

public abstract class Rule {

    private Map<String, Object> env;

    public void setEnv(final Map<String, Object> env) {
        this.env = env;
    }

    protected Map<String, Object> env() {
        return env;
    }

    protected Result ok() {
        return new Result(getClass().getSimpleName(), true);
    }

    protected Result result(final String... params) {
        return new Result(getClass().getSimpleName(), false, params);
    }

    public abstract Result validate(Message msg);
}
