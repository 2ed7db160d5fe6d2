package ui

/** A job created under an optional parent job. */
internal open class SupervisorChildJob(parent: Job?) : EdgeAdapter2(true), ChildJob {
    // True when a job in the parent chain reports itself as a supervisor
    @JvmField
    val supervisor: Boolean

    init {
        var result = true
        var current: Job? = parent
        // Walks up the parent chain through ProfileAdapter2.next; a null parent or a job that is
        // not EdgeAdapter2 ends the walk with false.
        while (true) {
            val job = current as? EdgeAdapter2
            if (job == null) {
                result = false
                break
            }
            if (job.isSupervisor) break
            current = (job.state as? ProfileAdapter2)?.next
        }
        supervisor = result
        // Attaches only after supervisor is set, so the parent never sees this job before that
        // field is fixed.
        attachToParent(parent)
    }

    override val isSupervisor: Boolean
        get() = supervisor

    override val completesOnCancel: Boolean
        get() = true
}
