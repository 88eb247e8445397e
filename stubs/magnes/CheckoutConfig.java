// Stand-in for PayPal's Magnes device-data SDK (a risk/fraud service that can't be had here): its set-up.
package magnes;

import android.content.Context;

public final class CheckoutConfig {
    final Context context;
    final PayPalEnvironment environment;

    private CheckoutConfig(Builder builder) {
        context = builder.context;
        environment = builder.environment;
    }

    public static final class Builder {
        private final Context context;
        private PayPalEnvironment environment = PayPalEnvironment.LIVE;

        public Builder(Context context) {
            this.context = context;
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
