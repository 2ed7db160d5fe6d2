package app.graphql

import app.api.types.ChatStatus
import app.api.types.ReportAndBlockChatMutationInput
import app.graphql.adapter.ReportAndBlockChatAdapter

data class ReportAndBlockChatMutation(val input: ReportAndBlockChatMutationInput) : q2.l_2<ReportAndBlockChatMutation.Data> {

    /**
     * The key must equal the non-null $input variable in c().
     */
    override fun a(writer: u2.e_2, customScalarAdapters: q2.f_2) {
        writer.q1("input")
        q2.b_2.d(
            androidx.fragment.app.m0_2.g,
            false,
            1
        ).e(writer, customScalarAdapters, input)
    }

    override fun b(): q2.a_2<Data> = q2.b_2.d(
        ReportAndBlockChatAdapter,
        false,
        1
    )

    override fun c(): String =
        "mutation reportAndBlockChat(\$input: ReportAndBlockChatMutationInput!) { reportAndBlockChat(input: \$input) { data { status } } }"

    override fun id(): String = "e8b13a337972e9031bccf756f0be7841f060d54bf82ca75534740e3931145f61"

    override fun name(): String = "reportAndBlockChat"

    data class Data(
        val reportAndBlockChat: ReportAndBlockChat?,
    ) : q2.o_2.a_2

    data class ReportAndBlockChat(
        val data: Data1?,
    )

    /**
     * status is non-null even though the wrappers above it may be null. A data object that is
     * present always carries a ChatStatus.
     */
    data class Data1(
        val status: ChatStatus,
    )
}
