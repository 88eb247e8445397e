// Stand-in for PayPal's Magnes device-data SDK (a risk/fraud service that can't be had here): its set-up.
package magnes;

import android.content.Context;

public final class CheckoutConfig {
    final PayPalEnvironment environment;

    private CheckoutConfig(Builder builder) {
        environment = builder.environment;
    }

    public static final class Builder {
        private PayPalEnvironment environment = PayPalEnvironment.LIVE;

        /** The context is not needed: collect() is handed one. */
        public Builder(Context context) {
        }

        public Builder setEnvironment(PayPalEnvironment environment) {
            this.environment = environment;
            return this;
        }

        public CheckoutConfig build() {
            return new CheckoutConfig(this);
        }
    }
}
