package app.scene

/**
 * Интерфейс для валидации данных.
 */
interface Validatable {
    /**
     * Implementers that don't override this count as valid by default.
     */
    fun isValid(): Boolean = true
}
