/*
 * Immutable value holding a token, its expiration timestamp and a response code, with value-based
 * equals, hashCode and toString. equals accepts any TokenResultBase and compares it field by field
 * through its getters. The nested Builder collects the three values through chained setters, and
 * build requires only the timestamp, so token and responseCode may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class TokenResult extends TokenResultBase{
    public TokenResult(String token, long tokenExpirationTimestamp, ResponseCode responseCode) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }

    @Override
    @Nullable
    public ResponseCode getResponseCode() {
        return responseCode;
    }

    @Override
    @Nullable
    public String getToken() {
        return token;
    }

    @Override
    public long getTokenExpirationTimestamp() {
        return tokenExpirationTimestamp;
    }

    @Override
    public String toString() {
        return "TokenResult{" + "token=" + token + ", " + "tokenExpirationTimestamp=" + tokenExpirationTimestamp + ", " + "responseCode=" + responseCode + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality is checked through the base type's getters, so another TokenResultBase
        // implementation holding the same three values compares equal.
        if (o instanceof TokenResultBase) {
            TokenResultBase that = (TokenResultBase) o;
            // The token and responseCode comparisons treat two nulls as equal and a null against a
            // non-null as unequal.
            return ((this.token == null) ? (that.getToken() == null) : this.token.equals(that.getToken())) && this.tokenExpirationTimestamp == that.getTokenExpirationTimestamp() && ((this.responseCode == null) ? (that.getResponseCode() == null) : this.responseCode.equals(that.getResponseCode()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiply-and-XOR mixing with 1000003 over the same three fields equals compares, so
        // equal objects get equal hashes.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (this.token == null) ? 0 : this.token.hashCode();
        h$ *= 1000003;
        // XORs the upper and lower 32 bits of the timestamp, and the compound assignment narrows
        // the result to int.
        h$ ^= (this.tokenExpirationTimestamp >>> 32) ^ this.tokenExpirationTimestamp;
        h$ *= 1000003;
        h$ ^= (this.responseCode == null) ? 0 : this.responseCode.hashCode();
        return h$;
    }

    public final String token;
    public final long tokenExpirationTimestamp;
    public final ResponseCode responseCode;

    public static final class Builder extends TokenResultBuilder {
        public String token;
        /**
         * Boxed so that null can mean "never set", which build checks.
         */
        public Long tokenExpirationTimestamp;
        public ResponseCode responseCode;

        @Override
        public TokenResultBuilder setToken(String token) {
            this.token = token;
            return this;
        }

        @Override
        public TokenResultBuilder setTokenExpirationTimestamp(long tokenExpirationTimestamp) {
            this.tokenExpirationTimestamp = tokenExpirationTimestamp;
            return this;
        }

        @Override
        public TokenResultBuilder setResponseCode(ResponseCode responseCode) {
            this.responseCode = responseCode;
            return this;
        }

        @Override
        public TokenResultBase build() {
            // Collects the names of missing required properties; only the timestamp is required.
            String missing = "";
            if (tokenExpirationTimestamp == null) {
                missing += " tokenExpirationTimestamp";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing the timestamp here is safe because build has already rejected a null.
            return new TokenResult(
                    this.token,
                    this.tokenExpirationTimestamp,
                    this.responseCode);
        }
    }

}
