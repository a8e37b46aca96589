/*
 * Single-method contract: each token yields its text through getValue.
 */
package nl.quarara.matching.language;

public interface Token
{
    public String getValue();
}
