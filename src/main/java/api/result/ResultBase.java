/*
 * Empty abstract generic base, typed by a Result, holding no state or behavior.
 */
package api.result;

public abstract class ResultBase<R extends Result> {

    public ResultBase() {
    }
}
