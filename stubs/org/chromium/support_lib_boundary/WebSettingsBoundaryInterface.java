// Stands in for the WebView support library boundary: a web view's settings.
package org.chromium.support_lib_boundary;

public interface WebSettingsBoundaryInterface {
    void setForceDarkBehavior(int forceDarkBehavior);

    void setPaymentRequestEnabled(boolean enabled);

    void setSafeBrowsingEnabled(boolean enabled);

    void setWebauthnSupport(int support);

    boolean getEnterpriseAuthenticationAppLinkPolicyEnabled();

    int getForceDark();

    boolean getSafeBrowsingEnabled();

    boolean isAlgorithmicDarkeningAllowed();

    void setAlgorithmicDarkeningAllowed(boolean allow);

    void setEnterpriseAuthenticationAppLinkPolicyEnabled(boolean enabled);

    void setForceDark(int forceDark);
}
