package app.databinding

/**
 * The binding of item_post_detail_header (the post detail's header), which the inspire mapper
 * builds as [PostFooterBinding], a [PostItemBaseBinding2].
 */
typealias ItemPostDetailHeaderBinding = PostItemBaseBinding2
