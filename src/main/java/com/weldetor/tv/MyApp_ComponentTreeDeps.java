/*
 * Declares an empty final class with no members or behaviour.
 */
package com.weldetor.tv;

public final class MyApp_ComponentTreeDeps {
}
