package stories

/**
 * The name the inspire feed uses for the stories row, [CarouselItem].
 */
typealias StoriesRowItem = CarouselItem
