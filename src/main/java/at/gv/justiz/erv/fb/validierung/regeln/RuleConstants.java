/*
 * Constants shared by the rules; the two rules here use none of them.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

public interface RuleConstants {
}
