package dashboard

import app.binding.StatsBindingBase

/*
 * The stats section's views under the names DashboardWidgetAdapter binds: iv/tv Smile for the
 * smiles slot (sub-widget 0) and iv/tv Chat for the chats slot (sub-widget 1).
 */
internal val StatsBindingBase.ivSmile get() = smileIcon
internal val StatsBindingBase.tvSmileCount get() = smileCount
internal val StatsBindingBase.tvSmileText get() = smileText
internal val StatsBindingBase.ivChats get() = chatIcon
internal val StatsBindingBase.tvChatCount get() = chatCount
internal val StatsBindingBase.tvChatText get() = chatText
