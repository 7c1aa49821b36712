package cn.finalteam.okhttpfinal;

/**
 * Stand-in for okhttpfinal's OkHttpFinalConfiguration: the settings OkHttpFinal builds its shared
 * okhttp3 client from. The app sets nothing on the Builder, so only the default timeout is kept.
 */
public class OkHttpFinalConfiguration {
    final long timeoutMillis;

    private OkHttpFinalConfiguration(Builder builder) {
        timeoutMillis = builder.timeoutMillis;
    }

    public static class Builder {
        private long timeoutMillis = 30 * 1000;

        public OkHttpFinalConfiguration build() {
            return new OkHttpFinalConfiguration(this);
        }
    }
}
