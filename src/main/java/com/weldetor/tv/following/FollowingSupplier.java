/*
 * Stateless factory whose invoke returns the following screen's initial value for variant 0 and
 * its initial state for any other variant.
 */
package com.weldetor.tv.following;

// Zero-argument factory; variant selects which value is produced.
public final class FollowingSupplier implements l8.a_2 {
    public final int variant;

    public FollowingSupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return FollowingScreenKt.provideInitialValue();
            default:
                return FollowingScreenKt.provideInitialState();
        }
    }
}
