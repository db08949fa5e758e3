package store.product

/** The home's name for the paywall placements. */
typealias PlacementType = Placement
