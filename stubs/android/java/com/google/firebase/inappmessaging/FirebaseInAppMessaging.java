// Stand-in for Firebase In-App Messaging (com.google.firebase.inappmessaging); the SDK is not served by any registry here, and with no campaign server it shows nothing.
package com.google.firebase.inappmessaging;

/** Entry point of in-app messaging. No campaign is ever fetched here, so no message is shown. */
public class FirebaseInAppMessaging {

    FirebaseInAppMessaging() {
    }
}
