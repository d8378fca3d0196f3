/*
 * Names the FIX application version a spec reports; FIX40 is its only value.
 */
package io.github.alvilor.fixyou.model;

public enum ApplicationVersionID {
    FIX40
}
