package s9

/** The screens of the adviser onboarding and pledges (advisor_nav_graph), by the route analytics reports. */
enum class ScreenConfig(val route: String) {
    Pledge("app.adviser.pledge"),
    AdviserPledgeListen("app.adviser.pledge.listen"),
    AdviserPledgeEmpathize("app.adviser.pledge.empathize"),
    AdviserPledgeSafeSpace("app.adviser.pledge.safespace"),
    AdviserPledgeQuestion("app.adviser.pledge.question"),
    AdviserOnboard("app.adviser.onboard"),
    Guidelines("app.adviser.guidelines"),
    LinkedIn("app.adviser.linkedin"),
    Tags("app.adviser.tags"),
}
