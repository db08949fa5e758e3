package app.cloud

/** Whether the user is signed in to the cloud. */
enum class CloudLoginState {
    StructuredCloudLoggedIn,
    StructuredCloudLoggedOut
}
