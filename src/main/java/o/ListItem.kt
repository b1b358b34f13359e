package o

/** An entry of a picker list, such as the recipient a o.RecipientHolder holds. */
interface ListItem
